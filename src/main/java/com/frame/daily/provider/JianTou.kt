/*
 * Empty marker class used as the item type that TaskJianTouProvider binds.
 */
package com.frame.daily.provider

class JianTou {
}
