/*
 * Declares an entity class with no fields or methods.
 */
package com.calnonor.app.apptwo.entitys;

public class Entity_Work_Delete {
}
