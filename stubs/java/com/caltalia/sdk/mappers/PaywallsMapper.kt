// Stand-in for the Caltalia billing SDK (a billing service, not served here). It answers unpaid:
// a purchase never grants premium and hasPremiumAccess() is false unless a test sets it.
package com.caltalia.sdk.mappers

import com.caltalia.sdk.Caltalia
import com.caltalia.sdk.client.dto.CaltaliaPaywallDto
import com.caltalia.sdk.domain.CaltaliaPaywall
import com.caltalia.sdk.parser.Parser

class PaywallsMapper(private val parser: Parser) {
    fun map(dto: CaltaliaPaywallDto): CaltaliaPaywall {
        val products = Caltalia.products.filter { it.productId in dto.productIds }
        return CaltaliaPaywall(dto.identifier, dto.name, products, dto.json?.let { parser.fromJson(it) })
    }
}
