/*
 * Parser that getFamilyMoney uses when onlyCache is true, producing FamilyScore.
 */
package com.frame.mine

import com.frame.common.http.SimpleParser
import com.frame.mine.bean.FamilyScore

class FamilyMoneyOnlyCacheParser : SimpleParser<FamilyScore>()
