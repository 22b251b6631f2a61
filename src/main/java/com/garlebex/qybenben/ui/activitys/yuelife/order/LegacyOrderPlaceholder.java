/*
 * An empty deprecated class with no fields or methods.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.order;

@Deprecated
public class LegacyOrderPlaceholder {
}
