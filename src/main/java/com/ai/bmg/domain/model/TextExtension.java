/*
 * Extension point whose default value is a stored text.
 */
package com.ai.bmg.domain.model;

import javax.persistence.Entity;

import lombok.Getter;

@Entity
@Getter
public class TextExtension extends Extension {
	private String defaultText;
}
