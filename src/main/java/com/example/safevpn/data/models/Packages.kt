package com.example.safevpn.data.models

/**
 * The "packages" object of a script; it carries no fields.
 */
class Packages
