// Stand-in for React Native's ReleaseLevel. See README.
package com.facebook.react.common

/**
 * React Native's also has EXPERIMENTAL and CANARY.
 */
enum class ReleaseLevel { STABLE }
