/*
 * Lists the contract links that getLink can turn into a URL.
 */
package de.talvovio.meincongstar.features.mydata

enum class LinkDescriptor {
  ContractTermination,
  ContractProlongation,
  DevicePurchase
}
