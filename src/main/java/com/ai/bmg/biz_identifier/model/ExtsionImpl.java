/*
 * Base implementation entity tying an implementation id to the id of the extension it implements.
 */
package com.ai.bmg.biz_identifier.model;

import javax.persistence.Entity;
import javax.persistence.Id;

import lombok.Getter;

@Entity
@Getter
public class ExtsionImpl {
	@Id
	private Long extsionImplId;
	private Long extensionId;
}
