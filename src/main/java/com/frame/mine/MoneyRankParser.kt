/*
 * Parser for moneyRank, built on SimpleListParser over MoneyRankData entries.
 */
package com.frame.mine

import com.frame.common.http.SimpleListParser
import com.frame.mine.bean.MoneyRankData

class MoneyRankParser : SimpleListParser<MoneyRankData>()
