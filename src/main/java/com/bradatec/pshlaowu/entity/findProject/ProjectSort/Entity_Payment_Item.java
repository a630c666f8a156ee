package com.bradatec.pshlaowu.entity.findProject.ProjectSort;

/**
 * One pay option of the settings (no screen reads its members).
 */
public class Entity_Payment_Item {
}
