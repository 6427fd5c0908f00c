/*
 * Response parser for joinFamily, built on EmptyParser typed to String.
 */
package com.frame.mine

import com.frame.common.http.EmptyParser

class JoinFamilyParser : EmptyParser<String>()
