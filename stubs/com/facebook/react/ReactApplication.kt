// Stand-in for React Native's ReactApplication: React Native can't run on a JVM. See README.
package com.facebook.react

interface ReactApplication {
  val reactHost: ReactHost
}
