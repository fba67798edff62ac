/*
 * Serializable flat record of one extension implementation as kept in the Redis hash
 * bmg:bizIdentifyCodeExtension.
 */
package com.ai.bmg.common.extension.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class SimpleExtensionImplementBean implements Serializable {
	private String tenantId;
	private String abilityId;
	private String businessIdentityCode;
	private String extensionCode;
	private String extensionEnumCode;
	private String extensionDocumentContent;
	private String extensionImplClassName;
	private String scriptContent;
	private String beforeMethodName;
	private String afterMethodName;
	private String replaceMethodName;
	private String exceptionMethodName;
	private boolean hasResult;

	/**
	 * Marks hasResult true; this no-argument method offers no way to clear it again.
	 */
	public void setHasResult() {
		hasResult = true;
	}
}
