/*
 * Entity tying a tenant, ability and scenario together by id, with decision content text and a
 * Draft or Release status stored by constant name.
 */
package com.ai.bmg.tenant.model;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;

import lombok.Getter;

@Entity
@Getter
public class TenantAbility {
	@Id
	private Long tenantAbilityId;
	private Long tenantId;
	private Long abilityId;
	private Long scenarioId;
	private String decisionContent;
	@Enumerated(EnumType.STRING)
	private Status status;

	public enum Status {
		Draft, Release
	}
}
