/* Stand-in for the app's native library "a" (liba.so): lets ColoringPreferences load; getSecretKey has no implementation here. */
