/*
 * Serializable record of one extension point as stored in the Redis hash bmg:extension under its
 * extension code.
 */
package com.ai.bmg.common.extension.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class SimpleExtensionPointBean implements Serializable {
	private String extensionCode;
	private int extensionType;
	private String extensionClassName;
	private String methodName;
	private String paramString;
	private String defaultValue;
	private boolean hasResult;

	public void setHasResult() {
		hasResult = true;
	}
}
