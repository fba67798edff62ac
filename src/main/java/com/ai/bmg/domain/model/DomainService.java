/*
 * Entity for a domain service: its class interface id and the extensions whose domain_service_id
 * column points at it.
 */
package com.ai.bmg.domain.model;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;

import lombok.Getter;

@Entity
@Getter
public class DomainService {
	@Id
	private Long domainServiceId;
	private Long domainClassInterfaceId;
	@OneToMany
	@JoinColumn(name = "domain_service_id")
	private List<Extension> extensionList;
}
