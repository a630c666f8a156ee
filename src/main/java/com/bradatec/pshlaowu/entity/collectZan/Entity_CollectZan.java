/*
 * Declares an empty class with no fields and no methods beyond the default constructor.
 */
package com.bradatec.pshlaowu.entity.collectZan;

public class Entity_CollectZan {
}
