/*
 * Fetches one ClassInterface by primary key via the JPA EntityManager, returning null when no row
 * matches that id.
 */
package com.ai.bmg.domain.service;

import com.ai.bmg.domain.model.ClassInterface;

import javax.persistence.EntityManager;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ClassInterfaceQueryService {
	@Autowired
	private EntityManager entityManager;

	public ClassInterface findById(Long classInterfaceId) {
		return entityManager.find(ClassInterface.class, classInterfaceId);
	}
}
