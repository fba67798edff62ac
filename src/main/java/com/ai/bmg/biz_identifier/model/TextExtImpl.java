/*
 * Extension implementation whose result is a stored block of text.
 */
package com.ai.bmg.biz_identifier.model;

import javax.persistence.Entity;

import lombok.Getter;

@Entity
@Getter
public class TextExtImpl extends ExtsionImpl {
	private String textContent;
}
