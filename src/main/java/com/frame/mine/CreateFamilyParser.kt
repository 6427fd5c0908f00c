/*
 * Response parser for createFamily, built on EmptyParser typed to String.
 */
package com.frame.mine

import com.frame.common.http.EmptyParser

class CreateFamilyParser : EmptyParser<String>()
