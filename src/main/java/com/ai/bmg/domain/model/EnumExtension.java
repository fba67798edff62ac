/*
 * Extension point whose allowed values are the EnumValue rows linked by their extension_id column.
 */
package com.ai.bmg.domain.model;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;

import lombok.Getter;

@Entity
@Getter
public class EnumExtension extends Extension {
	@OneToMany
	@JoinColumn(name = "extension_id")
	private List<EnumValue> enumValueList;
}
