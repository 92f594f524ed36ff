/*
 * Converts placement DTOs into domain placements, copying identifier and id and turning at most
 * one DTO paywall into a domain paywall through a PaywallsMapper built on the same parser.
 */
package com.caltalia.sdk.mappers

import com.caltalia.sdk.client.dto.CaltaliaPlacementDto
import com.caltalia.sdk.domain.CaltaliaPlacement
import com.caltalia.sdk.parser.Parser

class PlacementsMapper(
    private val parser: Parser,
) {
    private val paywallsMapper: PaywallsMapper = PaywallsMapper(parser)

    fun map(placementDto: CaltaliaPlacementDto): CaltaliaPlacement {
        // Only the first paywall is mapped. An empty paywalls list gives a null paywall, and any
        // further paywalls are dropped.
        val paywall = placementDto.paywalls.firstOrNull()?.let {
            paywallsMapper.map(it)
        }
        return CaltaliaPlacement(
            identifier = placementDto.identifier,
            paywall = paywall,
            id = placementDto.id,
        )
    }

    fun map(dto: List<CaltaliaPlacementDto>): List<CaltaliaPlacement> {
        return dto.map { element ->
            map(element)
        }
    }
}
