// Stand-in for afinal's JSONBean (no registry serves afinal): the serializable base of stored beans.
package net.tsz.afinal.core;

import java.io.Serializable;

public class JSONBean implements Serializable {
}
