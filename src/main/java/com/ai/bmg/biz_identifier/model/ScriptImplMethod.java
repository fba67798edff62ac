/*
 * Entity form of ImplMethod used for methods of script implementations.
 */
package com.ai.bmg.biz_identifier.model;

import javax.persistence.Entity;

@Entity
public class ScriptImplMethod extends ImplMethod {
}
