// Stand-in for the camera SDK (com.dalvafen.bussiness, not available): the marker interface of the
// statistics log collectors.
package com.dalvafen.bussiness.log;

public interface IStsLogCollector {
}
