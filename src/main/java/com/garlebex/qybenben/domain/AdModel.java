/*
 * An empty model class with no fields or methods of its own.
 */
package com.garlebex.qybenben.domain;

public class AdModel {

}
