/*
 * JPA entity mapping an ability row: its numeric id and its code.
 */
package com.ai.bmg.ability.model;

import javax.persistence.Entity;
import javax.persistence.Id;

import lombok.Getter;

@Entity
@Getter
public class Ability {
	@Id
	private Long abilityId;
	private String code;
}
