/*
 * Entity holding an interface id and its parameter text.
 */
package com.ai.bmg.domain.model;

import javax.persistence.Entity;
import javax.persistence.Id;

import lombok.Getter;

@Entity
@Getter
public class ClassInterface {
	@Id
	private Long classInterfaceId;
	private String parameters;
}
