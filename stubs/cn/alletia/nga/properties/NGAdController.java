// Stand-in for UC's NGA ad SDK (cn.alletia.nga.properties): what onReadyAd hands over.
package cn.alletia.nga.properties;

public interface NGAdController {
}
