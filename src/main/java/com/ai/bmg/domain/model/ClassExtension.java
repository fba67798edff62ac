/*
 * Extension point whose default behaviour is a named class and method.
 */
package com.ai.bmg.domain.model;

import javax.persistence.Entity;

import lombok.Getter;

@Entity
@Getter
public class ClassExtension extends Extension {
	private String defaultImplClass;
	private String defaultImplMethodName;
}
