/*
 * Shared fields of class and script implementation methods: a method name and its role.
 */
package com.ai.bmg.biz_identifier.model;

import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

import lombok.Getter;

@MappedSuperclass
@Getter
public abstract class ImplMethod {
	@Id
	private Long implMethodId;
	private String name;
	/**
	 * Stored as the constant's name, so renaming a constant makes existing rows fail to load.
	 */
	@Enumerated(EnumType.STRING)
	private MethodImplType methodImplType;

	public enum MethodImplType {
		Before, After, Replace, Exception
	}
}
