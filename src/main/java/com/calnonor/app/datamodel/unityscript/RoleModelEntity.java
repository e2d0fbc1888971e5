/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.calnonor.app.datamodel.unityscript;

public class RoleModelEntity {
}
