/*
 * Extension implementation that answers with a single enum code.
 */
package com.ai.bmg.biz_identifier.model;

import javax.persistence.Entity;

import lombok.Getter;

@Entity
@Getter
public class EnumExtImpl extends ExtsionImpl {
	private String enumCode;
}
