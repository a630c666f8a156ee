/*
 * Declares an empty class with no members.
 */
package com.bradatec.pshlaowu.analysis;

public class Analysis_CommConfig {
}
