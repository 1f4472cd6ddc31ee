/*
 * Sends API calls through a Requester and builds that Requester. The reified execute helper
 * captures T's runtime type and passes it to the three-argument execute. requesterOf returns the
 * caller's own requester from options when one is set. Otherwise it builds a Ktor-backed
 * requester, where each timeout and the host list prefer the option value over the given default.
 */
package com.algolia.client.transport.internal

import com.algolia.client.configuration.AgentSegment
import com.algolia.client.configuration.ClientOptions
import com.algolia.client.configuration.Host
import com.algolia.client.configuration.internal.AlgoliaAgent
import com.algolia.client.configuration.internal.algoliaHttpClient
import com.algolia.client.configuration.internal.platformAgentSegment
import com.algolia.client.transport.RequestConfig
import com.algolia.client.transport.RequestOptions
import com.algolia.client.transport.Requester
import io.ktor.util.reflect.typeInfo
import kotlin.time.Duration

/**
 * Inline plus reified is what lets typeInfo<T>() read the caller's T, which erasure would
 * otherwise hide.
 */
@OptIn(ExperimentalStdlibApi::class)
public suspend inline fun <reified T> Requester.execute(
    requestConfig: RequestConfig,
    requestOptions: RequestOptions? = null,
): T = execute(requestConfig, requestOptions, typeInfo<T>())

public fun requesterOf(
    clientName: String,
    appId: String,
    apiKey: String,
    connectTimeout: Duration,
    readTimeout: Duration,
    writeTimeout: Duration,
    options: ClientOptions,
    defaultHosts: () -> List<Host>,
): Requester {
    // When options.requester is set, every other argument here is ignored. defaultHosts is a
    // lambda, so it runs only when options.hosts is null.
    return options.requester ?: KtorRequester(
        algoliaHttpClient(
            appId = appId,
            apiKey = apiKey,
            options = options,
            agent = AlgoliaAgent("3.37.2").apply {
                add(platformAgentSegment())
                add(AgentSegment(clientName, "3.37.2"))
            },
        ),
        connectTimeout = options.connectTimeout ?: connectTimeout,
        readTimeout = options.readTimeout ?: readTimeout,
        writeTimeout = options.writeTimeout ?: writeTimeout,
        hosts = options.hosts ?: defaultHosts(),
    )
}
