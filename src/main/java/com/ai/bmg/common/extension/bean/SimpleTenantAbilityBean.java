/*
 * Serializable record of one tenant ability as kept in Redis, keyed by scenario, tenant and
 * ability codes.
 */
package com.ai.bmg.common.extension.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class SimpleTenantAbilityBean implements Serializable {
	private String scenarioCode;
	private String tenantCode;
	private String abilityCode;
	private String decisionXml;
	private String bizIdentifyCode;

	/**
	 * Sets every field except bizIdentifyCode, which stays null until set separately.
	 */
	public SimpleTenantAbilityBean(String scenarioCode, String tenantCode, String abilityCode, String decisionXml) {
		this.scenarioCode = scenarioCode;
		this.tenantCode = tenantCode;
		this.abilityCode = abilityCode;
		this.decisionXml = decisionXml;
	}
}
