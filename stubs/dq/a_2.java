// Stand-in for the ad SDK: the result a mediation listener is handed.
package dq;

public class a_2 {
}
