insert into tenant (tenant_id, code) values (1, 't1'), (2, 't2');
insert into ability (ability_id, code) values (1, 'a1');
insert into scenario (scenario_id, code) values (1, 's1'), (2, 's2');
insert into class_interface (class_interface_id, parameters) values (1, 'String id');
insert into domain_service (domain_service_id, domain_class_interface_id) values (1, 1);
insert into extension (dtype, extension_id, code, default_impl_class, default_impl_method_name, default_text, domain_service_id) values
('ClassExtension', 1, 'class', 'Ext', 'check', null, 1), ('EnumExtension', 2, 'enum', null, null, null, 1),
('EnumExtension', 3, 'enum.none', null, null, null, 1), ('TextExtension', 4, 'text', null, null, 'hello', 1), ('Extension', 5, 'plain', null, null, null, 1);
insert into enum_value (enum_value_id, code, is_default, extension_id) values (1, 'A', 0, 2), (2, 'B', 1, 2), (3, 'C', 1, 2), (4, 'D', 0, 3);
insert into tenant_ability (tenant_ability_id, tenant_id, ability_id, scenario_id, decision_content, status) values
(1, 1, 1, 1, '<d/>', 'Release'), (2, 1, 1, 2, '<draft/>', 'Draft'), (3, 2, 1, 1, '<d3/>', 'Release');
insert into biz_identifier (biz_identifier_id, code, tenant_ability_id) values (1, 'biz.x', 1), (2, 'biz.default', 1), (3, 'biz.Default', 3);
insert into extsion_impl (dtype, extsion_impl_id, extension_id, class_full_name, script_content, enum_code, text_content, biz_identifier_id) values
('ClassExtImpl', 1, 1, 'Impl', null, null, null, 2), ('EnumExtImpl', 2, 2, null, null, 'C', null, 2), ('TextExtImpl', 3, 4, null, null, null, 'bye', 2),
('TextExtImpl', 4, 99, null, null, null, 'lost', 2), ('ScriptExtImpl', 5, 1, null, 'return 1', null, null, 1);
insert into class_impl_method (impl_method_id, name, method_impl_type, extsion_impl_id) values (1, 'pre', 'Before', 1), (2, 'post', 'After', 1), (3, 'run', 'Replace', 1), (4, 'fail', 'Exception', 1);
insert into script_impl_method (impl_method_id, name, method_impl_type, extsion_impl_id) values (1, 'doIt', 'Replace', 5);
