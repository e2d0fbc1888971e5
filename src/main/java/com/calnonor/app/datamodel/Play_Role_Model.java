/*
 * Declares an empty class with no fields or methods.
 */
package com.calnonor.app.datamodel;

public class Play_Role_Model {
}
