/*
 * Looks up one Ability by primary key through the injected JPA EntityManager; find returns null
 * when no row has that id.
 */
package com.ai.bmg.ability.service;

import com.ai.bmg.ability.model.Ability;

import javax.persistence.EntityManager;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AbilityQueryService {
	@Autowired
	private EntityManager entityManager;

	public Ability findAbility(Long abilityId) {
		return entityManager.find(Ability.class, abilityId);
	}
}
