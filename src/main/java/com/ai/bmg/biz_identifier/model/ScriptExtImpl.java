/*
 * Extension implementation carrying script source text, with the method rows whose extsion_impl_id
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
public class ScriptExtImpl extends ExtsionImpl {
	private String scriptContent;
	@OneToMany
	@JoinColumn(name = "extsion_impl_id")
	private List<ScriptImplMethod> implMethodList;
}
