/*
 * Extension implementation backed by a class name, holding the method rows whose extsion_impl_id
 * column references this implementation.
 */
package com.ai.bmg.biz_identifier.model;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;

import lombok.Getter;

@Entity
@Getter
public class ClassExtImpl extends ExtsionImpl {
	private String classFullName;
	@OneToMany
	@JoinColumn(name = "extsion_impl_id")
	private List<ClassImplMethod> implMethodList;
}
