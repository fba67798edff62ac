/*
 * Fetches one Extension by id via the JPA EntityManager; since the subclasses are entities too,
 * the result may be a class, enum or text extension, or null.
 */
package com.ai.bmg.domain.service;

import com.ai.bmg.domain.model.Extension;

import javax.persistence.EntityManager;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ExtensionQueryService {
	@Autowired
	private EntityManager entityManager;

	public Extension findExtension(Long extensionId) {
		return entityManager.find(Extension.class, extensionId);
	}
}
