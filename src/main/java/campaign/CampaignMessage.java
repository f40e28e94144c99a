package campaign;

public class CampaignMessage {
}
