/*
 * Checks that LoadBmgMetaData copies database metadata into three Redis hashes and reads it back.
 * Every test loads or cleans before asserting, because Redis contents outlive each test.
 * Transactional tests roll back their native SQL edits, but not what they wrote to Redis.
 */
package com.ai.bmg.redis.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ai.bmg.common.extension.bean.SimpleExtensionImplementBean;
import com.ai.bmg.common.extension.bean.SimpleExtensionPointBean;
import com.ai.bmg.common.extension.bean.SimpleTenantAbilityBean;
import com.ai.bmg.domain.service.DomainServiceQueryService;
import com.ai.bmg.tenant.service.TenantAbilityQueryService;

import java.util.Collections;
import java.util.Set;

import javax.persistence.EntityManager;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.transaction.annotation.Transactional;

//H2 holds src/test/resources/data.sql; Redis is the real server on localhost:6379
@SpringBootTest(properties = "spring.jpa.defer-datasource-initialization=true")
class LoadBmgMetaDataTest {
	/**
	 * The five extension codes the seed data defines; a full load must leave exactly these fields
	 * in bmg:extension.
	 */
	private static final Set<String> CODES = Set.of("class", "enum", "enum.none", "text", "plain");
	@Autowired
	private LoadBmgMetaData load;
	@Autowired
	private RedisTemplate<Object, Object> redisTemplate;
	@Autowired
	private EntityManager entityManager;

	/**
	 * Reads a tenant ability straight from Redis by its scenario:tenant:ability field; null if
	 * absent.
	 */
	private SimpleTenantAbilityBean tenantAbility(String field) {
		return (SimpleTenantAbilityBean) redisTemplate.opsForHash().get("bmg:tenantAbility", field);
	}

	private SimpleExtensionImplementBean impl(String bizIdentifyCode, String extensionCode) {
		return load.findByBizIdentifyCodeExtensionCode(bizIdentifyCode, extensionCode);
	}

	@Test
	void loadAllReplacesWhatTheStoresHeld() throws Exception {
		// Seeds a field the database lacks, so the key-set equality below proves loadAll clears
		// the hash before refilling it.
		redisTemplate.opsForHash().put("bmg:extension", "stale", new SimpleExtensionPointBean());
		load.loadAll();
		assertEquals(CODES, load.findAllExtesionKey());
		assertEquals("<d/>", tenantAbility("s1:t1:a1").getDecisionXml());
		assertEquals("Impl", impl("biz.default", "class").getExtensionImplClassName());
	}

	@Test
	@Transactional
	void reloadsDropRemovedImplementationsAndFollowChangedExtensions() throws Exception {
		load.loadAll();
		// Unlinks implementation 3 from its identifier, so reloading identifier 2 must no longer
		// store it, checked below as biz.default with text.
		entityManager.createNativeQuery("update extsion_impl set biz_identifier_id = null where extsion_impl_id = 3").executeUpdate();
		// Renames extension 2, so the reloaded implementation must be filed under the new code
		// enum2.
		entityManager.createNativeQuery("update extension set code = 'enum2' where extension_id = 2").executeUpdate();
		// Clears the persistence context so the loader sees the native updates instead of cached
		// entities.
		entityManager.clear();
		load.loadByBizIdentifierId(2L);
		assertNull(impl("biz.default", "text"));
		assertEquals("C", impl("biz.default", "enum2").getExtensionEnumCode());
		// biz.x was not reloaded, so its entry is still present after the single-identifier load.
		assertEquals("return 1", impl("biz.x", "class").getScriptContent());
		// Deleting extension 1 leaves biz.x's implementation without an extension, so a full
		// reload must not store it.
		entityManager.createNativeQuery("delete from extension where extension_id = 1").executeUpdate();
		entityManager.clear();
		load.loadAll();
		assertNull(impl("biz.x", "class"));
	}

	@Test
	@Transactional
	void loadExtensionByDomainStoresTheGivenDomainsExtensions(@Autowired DomainServiceQueryService domainServices) throws Exception {
		load.cleanAll();
		// Null and empty domain lists must store nothing, as the empty key set after cleanAll
		// confirms.
		load.loadExtensionByDomain(null);
		load.loadExtensionByDomain(Collections.emptyList());
		assertTrue(load.findAllExtesionKey().isEmpty());
		load.loadExtensionByDomain(domainServices.findAll());
		assertEquals(CODES, load.findAllExtesionKey());
	}

	@Test
	void loadTenantAbilityStoresCodesDecisionAndDefaultIdentifier(@Autowired TenantAbilityQueryService tenantAbilities) throws Exception {
		load.cleanAll();
		// Loads tenant ability 1 alone; its field and values come from its scenario, tenant and
		// ability codes and the default identifier.
		load.loadTenantAbility(tenantAbilities.findByTenantAbilityId(1L));
		assertEquals("<d/> biz.default", tenantAbility("s1:t1:a1").getDecisionXml() + " " + tenantAbility("s1:t1:a1").getBizIdentifyCode());
	}

	@Test
	void cleanAllEmptiesTheThreeStores() throws Exception {
		load.loadAll();
		load.cleanAll();
		// countExistingKeys returns how many of the listed keys exist, so 0 means all three hashes
		// were deleted.
		assertEquals(0, redisTemplate.countExistingKeys(Set.of("bmg:extension", "bmg:bizIdentifyCodeExtension", "bmg:tenantAbility")));
	}

	@Test
	void findersReturnWhatWasStoredAndNullForUnknownCodes() throws Exception {
		load.loadAll();
		assertEquals(CODES, load.findAllExtesionKey());
		assertEquals("text", load.findByExtensionCode("text").getExtensionCode());
		assertNull(load.findByExtensionCode("unknown"));
		assertEquals("biz.default", impl("biz.default", "class").getBusinessIdentityCode());
		assertNull(impl("biz.default", "unknown"));
	}

	@Test
	void extensionTypesFillTheirOwnFields() throws Exception {
		load.loadAll();
		SimpleExtensionPointBean bean = load.findByExtensionCode("class");
		// Joins type, class, method and parameters to check a class extension in one assertion;
		// class extensions report type 1.
		assertEquals("1 Ext.check(String id)", bean.getExtensionType() + " " + bean.getExtensionClassName() + "." + bean.getMethodName() + "(" + bean.getParamString() + ")");
		bean = load.findByExtensionCode("enum");
		// Enum extensions report type 2 with default value B; text extensions below report type 3.
		assertEquals("2 B", bean.getExtensionType() + " " + bean.getDefaultValue());
		assertNull(load.findByExtensionCode("enum.none").getDefaultValue());
		bean = load.findByExtensionCode("text");
		assertEquals("3 hello", bean.getExtensionType() + " " + bean.getDefaultValue());
		// An extension of no subtype keeps the int default 0.
		assertEquals(0, load.findByExtensionCode("plain").getExtensionType());
	}

	@Test
	void onlyReleasedTenantAbilitiesLoadAndNoIdentifierWithoutDefaultCode() throws Exception {
		load.loadAll();
		// Only the two released tenant abilities are stored; a draft one such as s2:t1:a1 is
		// absent.
		assertEquals(2, redisTemplate.opsForHash().size("bmg:tenantAbility"));
		assertNull(tenantAbility("s2:t1:a1"));
		// Tenant t2 has no identifier with the default code, so bizIdentifyCode stays null.
		assertNull(tenantAbility("s1:t2:a1").getBizIdentifyCode());
	}

	@Test
	void eachImplementationKindFillsItsFieldsAndOneWithoutExtensionIsNotSaved() throws Exception {
		load.loadAll();
		SimpleExtensionImplementBean bean = impl("biz.default", "class");
		// One class implementation carries all four method roles, joined here in Before, After,
		// Replace, Exception order.
		assertEquals("pre post run fail", String.join(" ", bean.getBeforeMethodName(), bean.getAfterMethodName(), bean.getReplaceMethodName(), bean.getExceptionMethodName()));
		assertEquals("doIt", impl("biz.x", "class").getReplaceMethodName());
		assertEquals("C", impl("biz.default", "enum").getExtensionEnumCode());
		assertEquals("bye", impl("biz.default", "text").getExtensionDocumentContent());
		// Four stored implementations confirm the seed row whose extension is missing was skipped.
		assertEquals(4, redisTemplate.opsForHash().size("bmg:bizIdentifyCodeExtension"));
	}
}
