/*
 * Parser for moneyDetail, producing one MoneyDetailWrapper page per response.
 */
package com.frame.mine

import com.frame.common.http.SimpleParser
import com.frame.mine.bean.MoneyDetailWrapper

class MoneyDetailParser : SimpleParser<MoneyDetailWrapper>()
