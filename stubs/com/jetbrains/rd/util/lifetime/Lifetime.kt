// Stand-in for the rd library.
package com.jetbrains.rd.util.lifetime

class Lifetime
