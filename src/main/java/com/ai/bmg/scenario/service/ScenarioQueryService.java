/*
 * Fetches one Scenario by primary key via the JPA EntityManager, giving null when no scenario has
 * that id.
 */
package com.ai.bmg.scenario.service;

import com.ai.bmg.scenario.model.Scenario;

import javax.persistence.EntityManager;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ScenarioQueryService {
	@Autowired
	private EntityManager entityManager;

	public Scenario findById(Long scenarioId) {
		return entityManager.find(Scenario.class, scenarioId);
	}
}
