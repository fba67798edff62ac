/*
 * JPA entity for a business identifier: its code, the tenant ability it belongs to, and the
 * extension implementations whose biz_identifier_id column points at it.
 */
package com.ai.bmg.biz_identifier.model;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;

import lombok.Getter;

@Entity
@Getter
public class BizIdentifier {
	@Id
	private Long bizIdentifierId;
	private String code;
	private Long tenantAbilityId;
	@OneToMany
	@JoinColumn(name = "biz_identifier_id")
	private List<ExtsionImpl> extsionImplList;
}
