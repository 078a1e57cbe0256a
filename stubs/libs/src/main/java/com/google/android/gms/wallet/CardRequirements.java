// Stand-in for Google Pay's CardRequirements (billing service; the library is not served).
package com.google.android.gms.wallet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CardRequirements {
  final List<Integer> allowedCardNetworks = new ArrayList<>();

  private CardRequirements() {}

  public static Builder newBuilder() { return new Builder(); }

  public static final class Builder {
    private final CardRequirements requirements = new CardRequirements();

    public Builder addAllowedCardNetworks(Collection<Integer> networks) {
      requirements.allowedCardNetworks.addAll(networks);
      return this;
    }

    public CardRequirements build() { return requirements; }
  }
}
