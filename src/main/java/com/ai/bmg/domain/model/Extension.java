/*
 * Base extension point entity with a numeric id and a code.
 */
package com.ai.bmg.domain.model;

import javax.persistence.Entity;
import javax.persistence.Id;

import lombok.Getter;

@Entity
@Getter
public class Extension {
	@Id
	private Long extensionId;
	private String code;
}
